/*
 * A bottom sheet that offers to record a video or choose one from the album, and reports the
 * choice to a listener found when it attaches. onAttach picks the listener, and the buttons built
 * in onCreateView call it and then dismiss the sheet.
 */
package com.gs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalor.nc.R;

public class VideoChoiceDialogFragment extends BottomSheetDialogFragment {

    private VideoChoiceListener mListener;

    public interface VideoChoiceListener {
        void onTakeVideo();

        void onChooseFromAlbum();
    }

    /**
     * The parent fragment is checked first, so when the sheet is shown as a child fragment its
     * parent gets the callbacks even if the activity also implements the interface. If neither
     * implements it, attaching throws a RuntimeException naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof VideoChoiceListener) {
            mListener = (VideoChoiceListener) getParentFragment();
        } else if (context instanceof VideoChoiceListener) {
            mListener = (VideoChoiceListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement VideoChoiceListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_choice, container, false);

        TextView tvTakeVideo = view.findViewById(R.id.tv_take_video);
        TextView tvChooseFromAlbum = view.findViewById(R.id.tv_choose_from_album);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        // Each choice notifies the listener first and only then dismisses the sheet.
        tvTakeVideo.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onTakeVideo();
            }
            dismiss();
        });

        tvChooseFromAlbum.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onChooseFromAlbum();
            }
            dismiss();
        });

        // Cancel closes the sheet without notifying the listener.
        tvCancel.setOnClickListener(v -> dismiss());

        return view;
    }
}
