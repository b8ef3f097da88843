package mobi.obreto.gsp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.obreto.gsp.R;

/** The app's bindings, inflated through DataBindingUtil: tagged views mapped, changes bound on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private static final int THEME = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar;

    @Test
    public void aChangeOfTheRegisteredObservableReachesTheBoundViews() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), THEME));
        ActivityCallForwardingBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_call_forwarding, null, false);
        assertTrue(binding instanceof ActivityCallForwardingBindingImpl);
        assertEquals(R.id.phone, binding.phone.getId());
        assertEquals(binding, binding.getRoot().getTag());

        ObservableBoolean editable = new ObservableBoolean(false); // as CallForwardingActivity.initContentView does
        binding.setEditable(editable);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.phone.isEnabled());
        assertFalse(binding.toggleSwitch.isEnabled());

        editable.set(true);
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.phone.isEnabled());
        assertTrue(binding.toggleSwitch.isEnabled());
        assertFalse(binding.hasPendingBindings());

        binding.unbind(); // as the view layers do when their screen goes: later changes no longer reach the views
        editable.set(false);
        assertFalse(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.phone.isEnabled());
    }

    @Test
    public void setContentViewBindsTheActivityLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(THEME);
        ActivityDiscussionGroupDetailBinding binding =
                DataBindingUtil.setContentView(activity, R.layout.activity_discussion_group_detail);
        assertNotNull(binding.discussionGroupMembersGridView);
        assertEquals(R.id.clear, binding.clear.getId());

        binding.setGroupName("Family");
        binding.setGroupNickName("Dad");
        binding.setNotifyStatus(true);
        binding.setShowquit(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Family", binding.discussionGroupName.getText().toString());
        assertEquals("Family", binding.toolbar.getTitle().toString());
        assertEquals("Dad", binding.groupNickName.getText().toString());
        assertTrue(binding.notifyDisturbingSwitch.isChecked());
        assertEquals(View.GONE, binding.quit.getVisibility());
    }

    @Test
    public void includedLayoutsAreBoundToBindingsOfTheirOwn() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), THEME));
        ActivityAddContactBinding addContact = DataBindingUtil.inflate(inflater, R.layout.activity_add_contact, null, false);
        assertTrue(addContact.content instanceof LayoutBaseAddEditContactBindingImpl);
        assertSame(addContact.getRoot(), addContact.content.getRoot().getParent());
        assertEquals(R.id.phone_et, addContact.content.phoneEt.getId()); // AddContactActivity reads content.phoneEt

        // an include inside a view that is itself bound by its tag: the guide over NewFriendViewLayer's list
        ActivityNewFriendBinding newFriend = DataBindingUtil.inflate(inflater, R.layout.activity_new_friend, null, false);
        assertSame(newFriend.guideNewFriend, newFriend.guideActivityNewFriend.getRoot().getParent());
        assertTrue(newFriend.guideActivityNewFriend.guideNewFriend instanceof android.widget.TextView);
        assertNotNull(newFriend.listView);
    }

    @Test
    public void theEmojiPanelOfACommentBindingPutsEmojiImagesIntoItsField() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), THEME));
        ActivityPhotoCommentBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_photo_comment, null, false);
        android.widget.Adapter faces = binding.face.getAdapter();
        assertEquals(0, faces.getItem(0));
        assertEquals(-1, faces.getItem(20)); // the delete key closes each page of 20, as PhotoCommentViewLayer reads it
        assertEquals(20, faces.getItem(21));

        binding.content.append(mobi.obreto.gsp.common.utils.SmileUtils.getSmiledText(binding.content.getContext(),
                (int) faces.getItem(1)));
        android.text.Editable text = binding.content.getText();
        assertEquals(mobi.obreto.gsp.common.utils.SmileUtils.ees[1], text.toString());
        assertEquals(1, text.getSpans(0, text.length(), android.text.style.ImageSpan.class).length);
    }
}
