package com.jalbevik.elevation;

// What an ElevationHelper's row reports to
public interface ElevationCallback
{
}
