/*
 * Holds typed references to the 25 views of the text-result footer layout, all found beneath one
 * ConstraintLayout root. Callers either inflate the layout, optionally attaching it to a parent,
 * or pass an existing root to bind. Both routes end in bind, which looks up each id in a fixed
 * order and builds the object only when all 25 are present. The references are final and set once
 * in the private constructor, so one instance stays tied to the view tree it was bound to.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class OcrTextResultFooterBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is private, so callers reach it only through
   * the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so callers can use its layout methods without a cast; a view of
   * another class under action_convert makes bind fail instead.
   */
  @NonNull
  public final ConstraintLayout actionConvert;

  @NonNull
  public final TextView actionConvertTxt;

  @NonNull
  public final ConstraintLayout actionCopy;

  @NonNull
  public final TextView actionCopyTxt;

  /**
   * actionExcel, actionPdf and actionWord are plain TextViews with no ConstraintLayout field of
   * matching name, unlike the action fields paired with a Txt field.
   */
  @NonNull
  public final TextView actionExcel;

  @NonNull
  public final ConstraintLayout actionExport;

  @NonNull
  public final TextView actionExportPdfTxt;

  @NonNull
  public final TextView actionExportTv;

  @NonNull
  public final TextView actionExportWordTxt;

  @NonNull
  public final TextView actionPdf;

  @NonNull
  public final ConstraintLayout actionSave;

  @NonNull
  public final TextView actionSaveTxt;

  @NonNull
  public final ConstraintLayout actionShare;

  @NonNull
  public final TextView actionShareTxt;

  @NonNull
  public final ConstraintLayout actionSplit;

  @NonNull
  public final TextView actionSplitTxt;

  @NonNull
  public final ConstraintLayout actionToggle;

  @NonNull
  public final TextView actionToggleTxt;

  @NonNull
  public final ConstraintLayout actionTranslate;

  @NonNull
  public final TextView actionTranslateTxt;

  @NonNull
  public final TextView actionWord;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast, and bind
   * accepts any view class under the bg id.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView exportClose;

  @NonNull
  public final ConstraintLayout exportExpand;

  @NonNull
  public final TextView exportPopTitle;

  /**
   * Parameter order must match the argument list in bind exactly; many parameters share a type, so
   * swapping two TextView arguments would compile yet bind the wrong views.
   */
  private OcrTextResultFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionConvert, @NonNull TextView actionConvertTxt,
      @NonNull ConstraintLayout actionCopy, @NonNull TextView actionCopyTxt,
      @NonNull TextView actionExcel, @NonNull ConstraintLayout actionExport,
      @NonNull TextView actionExportPdfTxt, @NonNull TextView actionExportTv,
      @NonNull TextView actionExportWordTxt, @NonNull TextView actionPdf,
      @NonNull ConstraintLayout actionSave, @NonNull TextView actionSaveTxt,
      @NonNull ConstraintLayout actionShare, @NonNull TextView actionShareTxt,
      @NonNull ConstraintLayout actionSplit, @NonNull TextView actionSplitTxt,
      @NonNull ConstraintLayout actionToggle, @NonNull TextView actionToggleTxt,
      @NonNull ConstraintLayout actionTranslate, @NonNull TextView actionTranslateTxt,
      @NonNull TextView actionWord, @NonNull View bg, @NonNull TextView exportClose,
      @NonNull ConstraintLayout exportExpand, @NonNull TextView exportPopTitle) {
    this.rootView = rootView;
    this.actionConvert = actionConvert;
    this.actionConvertTxt = actionConvertTxt;
    this.actionCopy = actionCopy;
    this.actionCopyTxt = actionCopyTxt;
    this.actionExcel = actionExcel;
    this.actionExport = actionExport;
    this.actionExportPdfTxt = actionExportPdfTxt;
    this.actionExportTv = actionExportTv;
    this.actionExportWordTxt = actionExportWordTxt;
    this.actionPdf = actionPdf;
    this.actionSave = actionSave;
    this.actionSaveTxt = actionSaveTxt;
    this.actionShare = actionShare;
    this.actionShareTxt = actionShareTxt;
    this.actionSplit = actionSplit;
    this.actionSplitTxt = actionSplitTxt;
    this.actionToggle = actionToggle;
    this.actionToggleTxt = actionToggleTxt;
    this.actionTranslate = actionTranslate;
    this.actionTranslateTxt = actionTranslateTxt;
    this.actionWord = actionWord;
    this.bg = bg;
    this.exportClose = exportClose;
    this.exportExpand = exportExpand;
    this.exportPopTitle = exportPopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no
   * parent-derived parameters and the caller must add the root to a container itself.
   */
  @NonNull
  public static OcrTextResultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcrTextResultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's root rather than the parent,
    // which bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_ocr_text_result_footer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrTextResultFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id and breaks out of this block on null, so only the first missing
    // view in this order is reported; for example, if both action_copy and bg are absent, the
    // message names action_copy.
    missingId: {
      // findChildViewById searches the views below rootView; its generic result is cast to the
      // declared type at this assignment, so a view of another class under the id throws
      // ClassCastException rather than returning null.
      ConstraintLayout actionConvert = ViewBindings.findChildViewById(rootView, R.id.action_convert);
      if (actionConvert == null) {
        id = R.id.action_convert;
        break missingId;
      }
      TextView actionConvertTxt = ViewBindings.findChildViewById(rootView, R.id.action_convert_txt);
      if (actionConvertTxt == null) {
        id = R.id.action_convert_txt;
        break missingId;
      }
      ConstraintLayout actionCopy = ViewBindings.findChildViewById(rootView, R.id.action_copy);
      if (actionCopy == null) {
        id = R.id.action_copy;
        break missingId;
      }
      TextView actionCopyTxt = ViewBindings.findChildViewById(rootView, R.id.action_copy_txt);
      if (actionCopyTxt == null) {
        id = R.id.action_copy_txt;
        break missingId;
      }
      TextView actionExcel = ViewBindings.findChildViewById(rootView, R.id.action_excel);
      if (actionExcel == null) {
        id = R.id.action_excel;
        break missingId;
      }
      ConstraintLayout actionExport = ViewBindings.findChildViewById(rootView, R.id.action_export);
      if (actionExport == null) {
        id = R.id.action_export;
        break missingId;
      }
      TextView actionExportPdfTxt = ViewBindings.findChildViewById(rootView, R.id.action_export_pdf_txt);
      if (actionExportPdfTxt == null) {
        id = R.id.action_export_pdf_txt;
        break missingId;
      }
      TextView actionExportTv = ViewBindings.findChildViewById(rootView, R.id.action_export_tv);
      if (actionExportTv == null) {
        id = R.id.action_export_tv;
        break missingId;
      }
      TextView actionExportWordTxt = ViewBindings.findChildViewById(rootView, R.id.action_export_word_txt);
      if (actionExportWordTxt == null) {
        id = R.id.action_export_word_txt;
        break missingId;
      }
      TextView actionPdf = ViewBindings.findChildViewById(rootView, R.id.action_pdf);
      if (actionPdf == null) {
        id = R.id.action_pdf;
        break missingId;
      }
      ConstraintLayout actionSave = ViewBindings.findChildViewById(rootView, R.id.action_save);
      if (actionSave == null) {
        id = R.id.action_save;
        break missingId;
      }
      TextView actionSaveTxt = ViewBindings.findChildViewById(rootView, R.id.action_save_txt);
      if (actionSaveTxt == null) {
        id = R.id.action_save_txt;
        break missingId;
      }
      ConstraintLayout actionShare = ViewBindings.findChildViewById(rootView, R.id.action_share);
      if (actionShare == null) {
        id = R.id.action_share;
        break missingId;
      }
      TextView actionShareTxt = ViewBindings.findChildViewById(rootView, R.id.action_share_txt);
      if (actionShareTxt == null) {
        id = R.id.action_share_txt;
        break missingId;
      }
      ConstraintLayout actionSplit = ViewBindings.findChildViewById(rootView, R.id.action_split);
      if (actionSplit == null) {
        id = R.id.action_split;
        break missingId;
      }
      TextView actionSplitTxt = ViewBindings.findChildViewById(rootView, R.id.action_split_txt);
      if (actionSplitTxt == null) {
        id = R.id.action_split_txt;
        break missingId;
      }
      ConstraintLayout actionToggle = ViewBindings.findChildViewById(rootView, R.id.action_toggle);
      if (actionToggle == null) {
        id = R.id.action_toggle;
        break missingId;
      }
      TextView actionToggleTxt = ViewBindings.findChildViewById(rootView, R.id.action_toggle_txt);
      if (actionToggleTxt == null) {
        id = R.id.action_toggle_txt;
        break missingId;
      }
      ConstraintLayout actionTranslate = ViewBindings.findChildViewById(rootView, R.id.action_translate);
      if (actionTranslate == null) {
        id = R.id.action_translate;
        break missingId;
      }
      TextView actionTranslateTxt = ViewBindings.findChildViewById(rootView, R.id.action_translate_txt);
      if (actionTranslateTxt == null) {
        id = R.id.action_translate_txt;
        break missingId;
      }
      TextView actionWord = ViewBindings.findChildViewById(rootView, R.id.action_word);
      if (actionWord == null) {
        id = R.id.action_word;
        break missingId;
      }
      // bg accepts any View subclass, so this lookup fails only when the id is absent, never by
      // type.
      View bg = ViewBindings.findChildViewById(rootView, R.id.bg);
      if (bg == null) {
        id = R.id.bg;
        break missingId;
      }
      TextView exportClose = ViewBindings.findChildViewById(rootView, R.id.export_close);
      if (exportClose == null) {
        id = R.id.export_close;
        break missingId;
      }
      ConstraintLayout exportExpand = ViewBindings.findChildViewById(rootView, R.id.export_expand);
      if (exportExpand == null) {
        id = R.id.export_expand;
        break missingId;
      }
      TextView exportPopTitle = ViewBindings.findChildViewById(rootView, R.id.export_pop_title);
      if (exportPopTitle == null) {
        id = R.id.export_pop_title;
        break missingId;
      }

      // All 25 lookups succeeded; the root cast requires the layout's root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new OcrTextResultFooterBinding((ConstraintLayout) rootView, actionConvert,
          actionConvertTxt, actionCopy, actionCopyTxt, actionExcel, actionExport,
          actionExportPdfTxt, actionExportTv, actionExportWordTxt, actionPdf, actionSave,
          actionSaveTxt, actionShare, actionShareTxt, actionSplit, actionSplitTxt, actionToggle,
          actionToggleTxt, actionTranslate, actionTranslateTxt, actionWord, bg, exportClose,
          exportExpand, exportPopTitle);
    }
    // Reached only through a break; getResourceName turns the stored int id into its
    // package:type/name form for the message, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to handle it; it signals a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
