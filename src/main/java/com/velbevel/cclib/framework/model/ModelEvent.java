package com.velbevel.cclib.framework.model;

/**
 * A model's status at the time of posting. Each model posts its own subclass, so subscribers can
 * tell models apart.
 */
public class ModelEvent {
    private final Model mModel;
    private final Model.Status mStatus;

    public ModelEvent(Model model, Model.Status status) {
        mModel = model;
        mStatus = status;
    }

    public Model getModel() {
        return mModel;
    }

    public Model.Status getStatus() {
        return mStatus;
    }
}
