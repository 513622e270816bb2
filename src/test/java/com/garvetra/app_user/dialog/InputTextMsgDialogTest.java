/*
 * Robolectric tests of two comment inputs, each on a bare AppCompatActivity with no app screen
 * around it. The first drives InputTextMsgDialog through its send button: whitespace-only text is
 * dropped and the dialog stays open, while padded text is trimmed, delivered, and the dialog
 * closes and calls the listener's dismiss. The second shows VideoCommondPopup through XPopup and
 * presses the send action on its field, first as a top-level comment, then, after a tap on a list
 * row, as a reply that reaches childBack with that row's comment.
 */
package com.garvetra.app_user.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.garvetra.app_user.R;
import com.garvetra.app_user.popup.VideoCommondPopup;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.comment.model.CommentModel;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment input sends its trimmed text and closes; blank text is not sent. The video comment
 * popup hands the typed text to its callback on the send key and clears the field.
 */
@RunWith(RobolectricTestRunner.class)
public class InputTextMsgDialogTest {

    @Test
    public void sendsTheTypedComment() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> sent = new ArrayList<>();
        // A one-element array so the anonymous listener can set a flag the test reads back; a
        // local boolean cannot be assigned from inside it.
        boolean[] closed = {false};
        InputTextMsgDialog dialog = new InputTextMsgDialog(activity, R.style.dialog);
        dialog.setHint("回复 @小明");
        dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                sent.add(msg);
            }

            @Override
            public void dismiss() {
                closed[0] = true;
            }
        });
        dialog.show();
        EditText input = dialog.findViewById(R.id.et_input_message);
        assertEquals("回复 @小明", input.getHint().toString());

        input.setText("   ");
        dialog.findViewById(R.id.btn_send).performClick();
        assertTrue(sent.isEmpty());
        assertTrue(dialog.isShowing());

        input.setText(" 好看 ");
        dialog.findViewById(R.id.btn_send).performClick();
        // The send path finishes on the main looper, so the looper is idled before the sent text
        // and the closed state are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("好看", sent.get(0));
        assertFalse(dialog.isShowing());
        assertTrue(closed[0]);
    }

    @Test
    public void videoCommentPopupSendsTheTypedText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> sent = new ArrayList<>();
        VideoCommondPopup popup = new VideoCommondPopup(activity, new VideoCommondPopup.VideoCommondCallBack() {
            @Override
            public void parentBack(String content) {
                sent.add(content);
            }

            @Override
            public void childBack(CommentModel commentModel, String content) {
                sent.add(commentModel.getUserName() + ":" + content);
            }
        });
        new XPopup.Builder(activity).asCustom(popup).show();
        // XPopup finishes showing on the main looper, so the looper is idled before the popup's
        // field is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = popup.findViewById(R.id.et_commend);

        input.setText("好看");
        // Fires the send action directly, as the keyboard's send key would, with no tap.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("好看", sent.get(0));
        // The field is cleared after each send, so the reply below starts from empty text.
        assertEquals("", input.getText().toString());

        // Tapping row 1 of the comment list turns the next send into a reply to that row's
        // comment, routed to childBack instead of parentBack.
        AppTesting.row(popup.findViewById(R.id.recycle_commond), 1).performClick();
        input.setText("同意");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // childBack joins the row's user name and the text with a colon; the expected name is
        // whatever row 1 of the popup's list holds, spaces included.
        assertEquals("测试  1:同意", sent.get(1));
    }
}
