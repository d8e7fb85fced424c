// Stand-in for the Fragmentation library (com.weikaiyun.fragmentation): base fragment of the screens.
package com.weikaiyun.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
}
