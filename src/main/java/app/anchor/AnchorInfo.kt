package app.anchor

import com.google.ar.core.Anchor
import com.google.ar.sceneform.AnchorNode

/**
 * 锚节点信息bean类
 * @param dataText 数据
 * @param anchor 锚点
 * @param length 长度
 * @param count 计数
 */
data class AnchorInfo(private var dataText: String, val anchor: Anchor, private var length: Double, var count: Int = 1) {
    /**
     * Built once in init from anchor; it sits outside the primary constructor, so equals, hashCode
     * and toString ignore it.
     */
    var anchorNode: AnchorNode
        private set

    init {
        anchorNode = AnchorNode(anchor)
    }

    override fun toString(): String {
        return "AnchorInfoBean(dataText=$dataText, anchor=$anchor, length=$length, count=$count)"
    }
}
