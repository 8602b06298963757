package com.jalbevik.elevation;

// A row that can be shown as activated, kept by DelegateRegistry under its position
public interface ElevatedView
{
    int getPosition();

    void setActivatedState(boolean flag);

    void setActivated(boolean flag);
}
