/*
 * Lets the user rate an ordered item and write a comment, either new or as an edit of the comment
 * passed in the intent. onCreate picks one of two score layouts, depending on whether the comment
 * has a deliver score, and prefills the bars and text when editing. It also attaches listener
 * classes that call back through the public static methods. Submitting runs validateInput and then
 * submitComment, which starts SubmitCommentTask and shows a loading dialog; the result arrives
 * through dispatchResult in onSubmitResult. Leaving by the back key or back button goes through
 * confirmExit.
 */
package com.elreza.comment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.FloatMath;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.BaseActivity;
import com.elreza.entity.Comment;
import com.elreza.response.BaseResponse;
import com.wwt.hotel.R;

import unnamed.CommentTextWatcher;
import unnamed.DialogConfirmFinishListener;
import unnamed.CommentDialogDismissListener;
import unnamed.LoadingDialogBuilder;
import unnamed.MessageDialog;
import unnamed.SubmitButtonClickListener;
import unnamed.SubmitCommentClickListener;
import unnamed.SubmitCommentParams;
import unnamed.SubmitCommentTask;
import unnamed.SubmitFirstRatingListener;
import unnamed.SubmitSecondRatingListener;
import unnamed.SubmitThirdRatingListener;

public class SubmitCommentActivity extends BaseActivity {
	private int highlightColor;
	private int warningColor;
	private int hintColor;

	/**
	 * 1 uses a single rating bar and 2 uses separate goods and deliver bars. Only the chosen
	 * mode's views are looked up, so the other mode's fields stay null and each use branches on
	 * this value first.
	 */
	private int scoreMode;
	private RelativeLayout scoreLayoutA;
	private CRatingBar ratingA;
	private TextView scoreHintA;

	private RelativeLayout scoreLayoutB;
	private CRatingBar goodsRatingB;
	private TextView goodsHintB;
	private CRatingBar deliverRatingB;
	private TextView deliverHintB;

	private TextView commentHint;
	private TextView commentWarning;
	private EditText commentEdit;


	private String goodsId;
	private String orderId;
	private String merchantId;
	private int source;
	/**
	 * "0" for a new comment and "1" for any other status; "1" turns on prefilling and changes the
	 * exit dialog wording.
	 */
	private String commentMode;

	/**
	 * Changed only through setEdited; while false, confirmExit closes the screen without asking.
	 */
	private boolean edited;
	/**
	 * True from starting the submit task until its result is handled, so repeated taps send only
	 * one request.
	 */
	private boolean submitting;

	private Dialog loadingDialog;
	
	private Button submitButton;

	private void showScoreDescription(TextView textCtrl, int score) {
		String descText = "";

		// Scores 1 to 5 pick their description; any other value, such as 0, hides the label
		// instead.
		switch (score) {
			case 1:
				descText = getString(R.string.score_desc_1);
				break;

			case 2:
				descText = getString(R.string.score_desc_2);
				break;

			case 3:
				descText = getString(R.string.score_desc_3);
				break;

			case 4:
				descText = getString(R.string.score_desc_4);
				break;

			case 5:
				descText = getString(R.string.score_desc_5);
				break;

			default:
				// 隐藏控件
				applyHighlight(textCtrl, View.INVISIBLE, "");
				return;
		}

		// 高亮显示
		applyHighlight(textCtrl, View.VISIBLE, descText);
	}

	private void applyHighlight(TextView textCtrl, int visible, String text) {
		if (visible == View.VISIBLE) {
			textCtrl.setText(text);
			textCtrl.setTextColor(highlightColor);
			textCtrl.setVisibility(View.VISIBLE);
		} else {
			// 设置为空格，保留原有控件高度
			textCtrl.setText(" ");
			textCtrl.setVisibility(View.INVISIBLE);
		}
	}

	public static void requestExit(SubmitCommentActivity activity) {
		activity.confirmExit();
	}

	public static void showScoreDescriptionFor(SubmitCommentActivity activity, TextView textCtrl, int score) {
		activity.showScoreDescription(textCtrl, score);
	}

	public static void applyHintStyle(SubmitCommentActivity activity, TextView textCtrl, int visible, String text) {
		activity.applyHint(textCtrl, visible, text);
	}

	public static void dispatchResult(SubmitCommentActivity activity, BaseResponse result) {
		activity.onSubmitResult(result);
	}

	private void onSubmitResult(BaseResponse result) {
		// Reset before the result is checked, so a null or failed result allows another attempt.
		submitting = false;
		loadingDialog.dismiss();

		if (result != null) {
			if (result.getRet().equals("0")) {
				// On success the comment_changed flag is committed to prefs before the screen
				// closes.
				prefs.edit().putBoolean("comment_changed", true).commit();
				finish();
			} else {
				// The server text appears under the comment box in the warning colour and the
				// screen stays open; a null result only dismisses the dialog.
				applyWarning(commentWarning, View.VISIBLE, result.getText());
			}
		}
	}

	private boolean validateInput () {
		boolean valid = true;

		// Mode 1 returns at its first failure. Mode 2 checks both bars so both warnings can show
		// together; goods 3 with deliver 0 marks only the deliver hint but still fails.
		if (this.scoreMode == 1) {
			// getRating already returns a whole number, so the ceiling leaves it unchanged.
			int scoreA = (int)FloatMath.ceil(this.ratingA.getRating());
			// 如果总的评分为0分，则提示
			if (scoreA <= 0) {
				applyWarning(scoreHintA, View.VISIBLE, getString(R.string.submit_warning_score));
				valid = false;
				return valid;
			}
		} else if (this.scoreMode == 2) {
			int scoreB1 = (int)FloatMath.ceil(this.goodsRatingB.getRating());
			// 如果总的评分为0分，则提示
			if (scoreB1 <= 0) {
				applyWarning(goodsHintB, View.VISIBLE, getString(R.string.submit_warning_score));
				valid = false;
			}
			int scoreB2 = (int)FloatMath.ceil(this.deliverRatingB.getRating());
			// 如果总的评分为0分，则提示
			if (scoreB2 <= 0) {
				applyWarning(deliverHintB, View.VISIBLE, getString(R.string.submit_warning_score));
				valid = false;
			}
		}

		return valid;
	}

	public static boolean setEdited(SubmitCommentActivity activity, boolean edited) {
		activity.edited = edited;
		return edited;
	}

	public static TextView getScoreHintA(SubmitCommentActivity activity) {
		return activity.scoreHintA;
	}

	private void submitIfValid() {
		if (validateInput()) {
			submitComment();
		}
	}

	private void applyWarning(TextView textCtrl, int visible, String text) {
		if (visible == View.VISIBLE) {
			textCtrl.setText(text);
			textCtrl.setTextColor(warningColor);
			textCtrl.setVisibility(View.VISIBLE);
		} else {
			// 设置为空格，保留原有空间高度	
			textCtrl.setText(" ");
			textCtrl.setVisibility(View.INVISIBLE);
		}
	}

	public static TextView getGoodsHintB(SubmitCommentActivity activity) {
		return activity.goodsHintB;
	}

	private void submitComment() {
		// 如果评论提交的请求已经发出，则不再发送
		if (submitting) {
			return;
		}

		// 提交评论任务
		SubmitCommentParams params = new SubmitCommentParams(this);
		// The single or goods score goes into params.commentId, the deliver score into
		// params.content, and the typed text into params.imageUrls.
		if (scoreMode == 1) {
			int scoreA = (int)FloatMath.ceil(this.ratingA.getRating());
			params.commentId = String.valueOf(scoreA);
		} else if (scoreMode == 2) {
			int scoreB1 = (int)FloatMath.ceil(this.goodsRatingB.getRating());
			params.commentId = String.valueOf(scoreB1);
			int scoreB2 = (int)FloatMath.ceil(this.deliverRatingB.getRating());
			params.content = String.valueOf(scoreB2);
		}

		params.imageUrls = commentEdit.getText().toString();
		new SubmitCommentTask(this).execute(params);
		
		// Set once the task is started, and the loading dialog is created right after;
		// onSubmitResult clears the flag and dismisses the dialog.
		submitting = true;

		loadingDialog = new LoadingDialogBuilder(SubmitCommentActivity.this, getString(R.string.on_consume)).show();
	}

	private void applyHint(TextView textCtrl, int visible, String text) {
		if (visible == View.VISIBLE) {
			textCtrl.setText(text);
			textCtrl.setTextColor(hintColor);
			textCtrl.setVisibility(View.VISIBLE);
		} else {
			// 设置为空格，保留原有控件高度
			textCtrl.setText(" ");
			textCtrl.setVisibility(View.INVISIBLE);
		}
	}

	public static TextView getDeliverHintB(SubmitCommentActivity activity) {
		return activity.deliverHintB;
	}

	private void confirmExit() {
		if (!edited) {
			finish();
		} else {
			String title = getString(R.string.consume_dialog_title_n);
			String content = getString(R.string.consume_dialog_msg_n);
			String okText = getString(R.string.btn_giveup);
			String cancelText = getString(R.string.bt_cancle);

			// 如果是“修改评论”状态，则更换弹出框中的内容
			if (commentMode.equals("1")) {
				title = getString(R.string.consume_dialog_title_m);
				content = getString(R.string.consume_dialog_msg_m);
				okText = getString(R.string.bt_confirm);
			}

			MessageDialog dialog = new MessageDialog(this);
			dialog.setTitleText(title);
			int align = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			dialog.setContentTextWithGravity(content, align);
			dialog.setOkButtonText(okText, new DialogConfirmFinishListener(this, dialog));
			dialog.setCancelButtonText(cancelText, new CommentDialogDismissListener(this, dialog));
			dialog.show();
		}
	}

	public static EditText getCommentEdit(SubmitCommentActivity activity) {
		return activity.commentEdit;
	}

	public static TextView getCommentHint(SubmitCommentActivity activity) {
		return activity.commentHint;
	}

	public static void triggerSubmit(SubmitCommentActivity activity) {
		activity.submitIfValid();
	}

	public static String getCommentMode(SubmitCommentActivity activity) {
		return activity.commentMode;
	}

	public static int getSource(SubmitCommentActivity activity) {
		return activity.source;
	}

	public static String getGoodsIdFromActivity(SubmitCommentActivity activity) {
		return activity.goodsId;
	}

	public static String getOrderId(SubmitCommentActivity activity) {
		return activity.orderId;
	}

	public static String getMerchantId(SubmitCommentActivity activity) {
		return activity.merchantId;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_submit);

		final ImageView backButton = (ImageView)findViewById(R.id.back);
		backButton.setOnClickListener(new SubmitCommentClickListener(this));

		// 获取从其他画面传过来的参数值
		Intent intent = getIntent();
		// Defaults to 0 when the extra is absent; getSource exposes it to the other classes.
		source = intent.getIntExtra("from", 0);
		Comment comment = intent.getParcelableExtra("comment");

		// Without a comment the activity closes before any view is set up, so no listeners are
		// attached.
		if (comment == null) {
			// 返回到上一个画面
			finish();
			return;
		}

		String mode = comment.getStatus();
		// Any status other than "0" counts as editing.
		commentMode = "1";
		if (mode.    equals("0")) {
			commentMode = "0";
		}

		goodsId = comment.getGoodsId();
		orderId = comment.getOrderId();
		merchantId = comment.getId();

		String deliverScore = comment.getDeliverScore();
		// A blank or whitespace-only deliver score counts as absent and selects the single-bar
		// layout.
		if (deliverScore != null && !deliverScore.trim().equals("")) {
			scoreMode = 2;
		} else {
			scoreMode = 1;
		}

		// Parsed once here and used by applyHighlight, applyWarning and applyHint, in that order.
		highlightColor = Color.parseColor("#ff8d12");
		warningColor = Color.parseColor("#ff4200");
		hintColor = Color.parseColor("#a1a3a5");

		// 在画面中，开始进行初始化操作
		if (scoreMode == 1) {
			// 评分A
			scoreLayoutA = (RelativeLayout)findViewById(R.id.a_score_layout);
			scoreLayoutA.setVisibility(View.VISIBLE);
			scoreHintA = (TextView)findViewById(R.id.a_score_hint);
			ratingA = (CRatingBar)findViewById(R.id.a_ratingBar);
			ratingA.setRatingListener(new SubmitFirstRatingListener(this));
			// The listener is attached before the stored star count is set. setRating reports it
			// at once as a non-user change, so the listener also sees the prefilled value.
			if (commentMode.equals("1")) {
				//getScoreStars 评分星数
				ratingA.setRating(comment.getScoreStars());
			}
		} else if (scoreMode == 2) {
			// 商品（评分B1）
			scoreLayoutB = (RelativeLayout)findViewById(R.id.b_score_layout);
			scoreLayoutB.setVisibility(View.VISIBLE);
			goodsHintB = (TextView)findViewById(R.id.b_goods_score_hint);
			goodsRatingB = (CRatingBar)findViewById(R.id.b_goods_ratingBar);
			goodsRatingB.setRatingListener(new SubmitSecondRatingListener(this));
			deliverHintB = (TextView)findViewById(R.id.b_deliver_score_hint);
			deliverRatingB = (CRatingBar)findViewById(R.id.b_deliver_ratingBar);
			deliverRatingB.setRatingListener(new SubmitThirdRatingListener(this));
			if (commentMode.equals("1")) {
				goodsRatingB.setRating(comment.getScoreStars());
				deliverRatingB.setRating(comment.getDeliverScoreStars());
			}
		}

		commentHint = (TextView)findViewById(R.id.comment_hint);
		commentWarning = (TextView)findViewById(R.id.comment_warning);
		commentEdit = (EditText)findViewById(R.id.comment_edit);
		// The old text is set before the text watcher is attached, so loading it never reaches
		// CommentTextWatcher.
		if (commentMode.equals("1")) {
			commentEdit.setText(comment.getContent());
		}
		commentEdit.addTextChangedListener(new CommentTextWatcher(this));
		
		submitButton = (Button)findViewById(R.id.submit);
		submitButton.setOnClickListener(new SubmitButtonClickListener(this));
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consume = false;

		// Back is always consumed and passed to confirmExit, which decides whether the screen
		// closes.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			confirmExit();
			consume = true;
		} else {
			consume = super.onKeyDown(keyCode, event);
		}

		return consume;
	}
}
