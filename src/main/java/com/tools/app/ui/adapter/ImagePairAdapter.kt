/*
 * Splits a list of image URIs into pairs and shows each pair as one page with up to two images and
 * a shared watermark text. setImages builds the pairs, and setWaterMark stores the text and
 * rebinds every page.
 */
package com.tools.app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.ui.binding2.LayoutImageToPdfPageBinding
import com.tools.app.base.BaseViewHolderWithBinding

class ImagePairAdapter: RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutImageToPdfPageBinding>>() {

    /**
     * Each inner list holds one or two URIs; only the last one can hold a single URI.
     */
    private val pairs = arrayListOf<ArrayList<String>>()

    private var watermark = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<LayoutImageToPdfPageBinding> {
        return BaseViewHolderWithBinding(LayoutImageToPdfPageBinding.inflate(LayoutInflater.from(parent.context),
           parent, false))
    }

    override fun getItemCount(): Int {
        return pairs.size
    }

    fun setImages(arrayList: ArrayList<String>?){
        // Null or empty input returns early and leaves the previous pairs in place.
        if (arrayList.isNullOrEmpty()){
            return
        }

        pairs.clear()
        val pair = arrayListOf<String>()

        for (uri in arrayList){

                // When two URIs are already held, a copy of them is stored as a page and the new
                // URI starts the next pair. For example, five URIs a to e give [a,b], [c,d], [e].
                if (pair.size == 2){
                    val tempPair = arrayListOf<String>()
                    tempPair.addAll(pair)
                    pairs.add(tempPair)
                    pair.clear()

                    pair.add(uri)
                }else{
                    pair.add(uri)
                }

        }

        // The trailing pair of one or two URIs is added here.
        if (pair.isNotEmpty()){
            pairs.add(pair)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<LayoutImageToPdfPageBinding>, position: Int) {
        val binding = holder.binding
        val pair = pairs[position]

        if (pair.size >= 2){
            binding.image2.visibility = View.VISIBLE
            Glide.with(binding.image2).load(pair[1]).into(binding.image2)
        }else{
            // INVISIBLE rather than GONE keeps the second slot's space, so a page with one image
            // keeps the layout of a full page.
            binding.image2.visibility = View.INVISIBLE
        }

        if (pair.size >= 1){
            binding.image1.visibility = View.VISIBLE
            Glide.with(binding.image1).load(pair[0]).into(binding.image1)
        }else{
            binding.image1.visibility = View.INVISIBLE
        }

        binding.watermark.setWaterMark(this.watermark)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setWaterMark(str: String) {
        this.watermark = str
        notifyDataSetChanged()
    }
}
