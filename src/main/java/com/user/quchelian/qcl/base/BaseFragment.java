/*
 * Empty support Fragment subclass; fragments extending it gain nothing beyond Fragment.
 */
package com.user.quchelian.qcl.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
