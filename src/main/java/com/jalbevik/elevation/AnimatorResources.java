package com.jalbevik.elevation;

// The state-list animator that raises an activated row: the multiselect library's own
class AnimatorResources
{
    static final int raise = com.bignerdranch.android.multiselector.R.anim.raise;
}
