/*
 * Holds the views of one answer row and declares setters for its answer, vote handler and
 * selection flag; a subclass implements those setters and does the binding. The constructor only
 * stores the nine views it is given and reports no observable fields to ViewDataBinding. getAnswer
 * and getSelected read the answerModel and mSelected fields directly and trigger no rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.adapter2.MultiHandler;
import com.jalbevan.giaibai.model.AnswerModel;

public abstract class AnswerItemBinding3 extends ViewDataBinding {

  public static final int noId;
  public AnswerModel answerModel;
  /** Whether the row offers the mark-as-answer control; its setter binds the row's footer again. */
  protected Boolean mSelected;
  public MultiHandler voteState;
  public final AppCompatImageView likeIcon;
  public final AppCompatImageView dislikeIcon;
  public final AppCompatImageView replyIcon;
  public final LinearLayout actionRow;
  public final AppCompatTextView scoreText;
  public final TextView authorText;
  public final TextView dateText;
  public final TextView bodyText;
  public final LinearLayout footerRow;

  static {
    noId = 0;
  }

  public AnswerItemBinding3(
      final DataBindingComponent bindingComponent,
      final View root,
      final AppCompatImageView imageView,
      final AppCompatImageView dislikeButtonImageView,
      final AppCompatImageView imageView2,
      final LinearLayout linearLayout,
      final AppCompatTextView scoreTextView,
      final TextView textView,
      final TextView textView2,
      final TextView textView3,
      final LinearLayout linearLayout2
  ) {
    // The third argument is the count of observable local fields; with 0 no field listener is
    // registered, so changes inside answerModel or voteState do not reach onFieldChange on their
    // own.
    super(bindingComponent, root, 0);
    this.likeIcon = imageView;
    this.dislikeIcon = dislikeButtonImageView;
    this.replyIcon = imageView2;
    this.actionRow = linearLayout;
    this.scoreText = scoreTextView;
    this.authorText = textView;
    this.dateText = textView2;
    this.bodyText = textView3;
    this.footerRow = linearLayout2;
  }

  public abstract void setAnswer(final AnswerModel p0);

  public abstract void setVoteState(final MultiHandler p0);

  public abstract void setSelected(final Boolean selected);

  public Boolean getSelected() {
    return mSelected;
  }

  /**
   * Reads the public field as it stands, which may be null before any setAnswer call.
   */
  public AnswerModel getAnswer() {
    return answerModel;
  }

}
