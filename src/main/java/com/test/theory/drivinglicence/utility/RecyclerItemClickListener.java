/*
 * Passes each touch the RecyclerView offers for interception through a GestureDetector. When the
 * detector reports a completed single tap over a row, onItemClick gets that row's view and adapter
 * position and the event is consumed. A long press is reported through onLongItemClick from the
 * detector's own callback. Events over empty space pass through untouched.
 */
package com.test.theory.drivinglicence.utility;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on a row into onItemClick and a long press into onLongItemClick, each with the row's
 * adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);

        public void onLongItemClick(View view, int position);
    }

    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report true on the up event
                // that ends a single tap, and onInterceptTouchEvent uses that as the click signal;
                // onDown keeps its default false, so a down event alone never clicks.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The press coordinates pick the row, so a long press over empty space is dropped.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION for a row that
                    // is leaving the adapter.
                    mListener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The row is looked up first, so a tap over empty space still passes through the detector
        // but fires nothing.
        if (child != null && mGestureDetector.onTouchEvent(e)) {
            mListener.onItemClick(child, view.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
