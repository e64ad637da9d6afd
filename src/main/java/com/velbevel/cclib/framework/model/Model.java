package com.velbevel.cclib.framework.model;

import com.velbevel.cclib.framework.EventBus;

/**
 * Data that is loaded somewhere and observed on the bus. Every status change posts the event of
 * produceEvent(); a subscriber that registers late asks for the current one with postEvent().
 */
public abstract class Model<T> {

    public enum Status {
        EMPTY, LOADING, LOADED, ERROR, OUTDATED
    }

    private Status mStatus = Status.EMPTY;
    private T mContent;
    private Object mError;

    public abstract ModelEvent produceEvent();

    public void load() {
        setStatus(Status.LOADING);
    }

    public void postEvent() {
        EventBus.getInstance().post(produceEvent());
    }

    public Status getCurrentStatus() {
        return mStatus;
    }

    /**
     * Null until the first load succeeds, and again after clearContent().
     */
    public T getContent() {
        return mContent;
    }

    protected void setContent(T content) {
        mContent = content;
        mError = null;
        setStatus(Status.LOADED);
    }

    public void clearContent() {
        mContent = null;
        mError = null;
        setStatus(Status.EMPTY);
    }

    /**
     * Keeps the content; subscribers usually answer OUTDATED with a new load().
     */
    public void setOutdated() {
        setStatus(Status.OUTDATED);
    }

    public Object getError() {
        return mError;
    }

    protected void setError(Object error) {
        mError = error;
        setStatus(Status.ERROR);
    }

    private void setStatus(Status status) {
        mStatus = status;
        postEvent();
    }
}
