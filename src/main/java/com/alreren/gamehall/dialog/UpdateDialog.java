/*
 * Shows one popup at a time over an activity: an update prompt, a payment panel, a feedback form,
 * a contact panel or a full-screen loading cover. All of them share the single static popupWindow.
 * Every show method calls dismiss first, so the previous popup closes before the field is
 * overwritten. isShowing and dismiss act on whichever popup was created last. Buttons inside the
 * popups are wired to small listener classes, several of which close the popup again through
 * dismiss.
 */
package com.alreren.gamehall.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.lanuch.GameMoreActivity;
import com.alreren.gamehall.lanuch.R;

public class UpdateDialog {
  /**
   * Taken once from the application object when the class loads, so SYYApp.getInstance must
   * already return the app by then.
   */
  private static LayoutInflater inflater =
      (LayoutInflater) SYYApp
          .getInstance()
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  /**
   * Holds the popup created last; it stays non-null after dismissal, which is why the checks test
   * isShowing as well.
   */
  private static PopupWindow popupWindow;
  /**
   * A single drawable instance shared as the background by the update, payment and loading popups.
   */
  private static ColorDrawable maskDrawable = new ColorDrawable(0xb0000000);

  public static void showUpdateTip(final Activity act, final String downUrl) {
    dismiss();
    View view = inflater.inflate(R.layout.update_tip, null);
    // getDimension returns pixels for the current screen, and the cast truncates any fraction.
    int w = (int) SYYApp.getInstance().getResources().getDimension(R.dimen.layY_600);
    int h = (int) SYYApp.getInstance().getResources().getDimension(R.dimen.layY_485);
    popupWindow = new PopupWindow(view, w, h, true);
    popupWindow.setFocusable(true);
    popupWindow.setBackgroundDrawable(maskDrawable);

    Button confirm = view.findViewById(R.id.sure);
    Button cancel = view.findViewById(R.id.cancel);

    confirm.setOnClickListener(new UpdateConfirmListener(downUrl, act));
    // Cancel only closes the popup; confirm closes it and also starts the update.
    cancel.setOnClickListener(new DismissPopupListener());
    // Centered on the activity's decor view, with a y offset of 35.
    popupWindow.showAtLocation(act.getWindow().getDecorView(), Gravity.CENTER, 0, 35);
  }

  public static void showPayment(final GameMoreActivity act) {
    dismiss();
    View view = inflater.inflate(R.layout.payment, null);
    // Full width and a fixed height of 570 pixels; no listeners are wired inside this layout.
    popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, 570, true);
    popupWindow.setFocusable(true);
    popupWindow.setBackgroundDrawable(maskDrawable);
    popupWindow.showAtLocation(act.getWindow().getDecorView(), Gravity.CENTER, 0, 35);
  }

  /**
   * The confirm button submits the text and closes the popup, while the exit button only empties
   * the text field and leaves the popup open.
   */
  public static void showFeedback(final Activity act) {
    dismiss();
    View view = inflater.inflate(R.layout.feed_back, null);
    int w = (int) SYYApp.getInstance().getResources().getDimension(R.dimen.layX_800);
    int h = (int) SYYApp.getInstance().getResources().getDimension(R.dimen.layY_550);
    popupWindow = new PopupWindow(view, w, h, true);
    popupWindow.setFocusable(true);
    // Unlike the other popups, this one uses the main_bg drawable from the activity's resources
    // instead of the shared mask.
    popupWindow.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.main_bg));

    Button confirm = view.findViewById(R.id.sure);
    Button exit = view.findViewById(R.id.exit);
    EditText input = view.findViewById(R.id.content);

    confirm.setOnClickListener(new FeedbackSubmitListener(input, act));
    exit.setOnClickListener(new ClearTextListener(input));

    popupWindow.showAtLocation(act.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
  }

  /**
   * Returns false both before any popup was created and after the last one was dismissed.
   */
  public static boolean isShowing() {
    return popupWindow != null && popupWindow.isShowing();
  }

  public static void showConnectUs(final Activity act) {
    dismiss();

    View view = inflater.inflate(R.layout.connect_us, null);
    // Sized to its content; each of the four views opens a fixed page in the browser and leaves
    // the popup open.
    popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
    popupWindow.setFocusable(true);
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

    TextView website = view.findViewById(R.id.website);
    TextView bbs = view.findViewById(R.id.bbs);
    ImageView sinaWeibo = view.findViewById(R.id.img_sina);
    ImageView qq = view.findViewById(R.id.img_qq);

    website.setOnClickListener(new OpenWebsiteListener(act));
    bbs.setOnClickListener(new OpenBbsListener(act));
    sinaWeibo.setOnClickListener(new OpenWeiboListener(act));
    qq.setOnClickListener(new OpenQqListener(act));

    popupWindow.showAtLocation(act.getWindow().getDecorView(),Gravity.CENTER, 0, 0);
  }

  /**
   * Does nothing when no popup exists or the last one is already closed; the field is kept, not
   * cleared.
   */
  public static void dismiss() {
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
  }

  /**
   * Covers the whole screen with the shared mask, and nothing inside it dismisses it, so the
   * caller must call dismiss when loading ends.
   */
  public static void showLoading(Activity act) {
    dismiss();
    View view = inflater.inflate(R.layout.loading, null);
    popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
    popupWindow.setFocusable(true);
    popupWindow.setBackgroundDrawable(maskDrawable);

    popupWindow.showAtLocation(act.getWindow().getDecorView(),
        Gravity.CENTER, 0, 0);
  }
}
