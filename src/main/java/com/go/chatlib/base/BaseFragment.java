package com.go.chatlib.base;

import android.support.v4.app.Fragment;

/**
 * Base of the chat panel fragments.
 */
public class BaseFragment extends Fragment {
}
