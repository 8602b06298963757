package com.jalbevik.elevation;

// The theme attribute whose colour an activated row takes
class ThemeAttrs
{
    static final int colorAccent = com.blanyal.attendancejournal.R.attr.colorAccent;
}
