/*
 * Shows one post note passed in the arguments, labels the other party as sender or receiver
 * according to the note's type, and marks a received note as read when the fragment is created.
 * The note's type is stored so that the resumed title matches, and the plus action opens the
 * add-post screen.
 */
package com.bramelor.tube;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.PostNote;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;

public class PostDetailFragment extends BaseActionBarWithPlusFragment {

    public static final String KEY_POST_NOTE = "post_note";

    public static PostDetailFragment newInstance(PostNote postNote) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_POST_NOTE, postNote);
        PostDetailFragment fragment = new PostDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private PostNote mEntry;
    private int mSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEntry = (PostNote) getArguments().getSerializable(KEY_POST_NOTE);
        // type 0: received note, mark it as read
        if (mEntry.getType() == 0) {
            // The local copy is set to status 1 before the server update is requested.
            mEntry.setStatusType(1);
            updateReceivedPostNoteRead();
        }
    }

    private void updateReceivedPostNoteRead() {
        // Sends the note id and "Read" as the request's arguments.
        SimpleAPIClient.getInstance().put(getContext(), PostNote.ReceivedPostNotes.class,
                null, new String[]{mEntry.getId(), "Read"});
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_post_detail, null);

        TextView sourceTitleTextView = (TextView) rootView.findViewById(R.id.tv_post_target_title);
        TextView sourceTextView = (TextView) rootView.findViewById(R.id.tv_post_target);
        TextView dateTextView = (TextView) rootView.findViewById(R.id.tv_post_date);
        TextView messageTextView = (TextView) rootView.findViewById(R.id.tv_post_message);

        sourceTextView.setText(mEntry.getFrom());
        dateTextView.setText(mEntry.getTime());
        messageTextView.setText(mEntry.getMessage());

        // For a type other than 0 or 1, the name stays empty and the label keeps its layout
        // default.
        String name = "";
        // Kept in a field so that hookOnResume can choose the matching title.
        mSource = mEntry.getType();

        switch (mSource) {
            case 0:
                name = mEntry.getFrom();
                sourceTitleTextView.setText(R.string.SH_Sender);
                break;
            case 1:
                name = mEntry.getTo();
                sourceTitleTextView.setText(R.string.SH_Receiver);
                break;
        }

        sourceTextView.setText(name);

        return rootView;
    }

    @Override
    protected void hookOnResume() {
        super.hookOnResume();
        // Any type other than 0 or 1 leaves the title unchanged.
        switch (mSource) {
            case 0:
                setTitle(R.string.SH_RecevedRecords);
                break;

            case 1:
                setTitle(R.string.SH_SentRecords);
                break;
        }
        GA.INSTANCE.view("PostDetailFragment", "PostDetailFragment");
    }

    @Override
    protected View.OnClickListener getOnPlusClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GA.INSTANCE.click("PostDetailFragment_GotoAddPost_click");
                ((MainFragmentActivity) getActivity()).switchFragment(AddPostFragment.newInstance());
            }
        };
    }
}
