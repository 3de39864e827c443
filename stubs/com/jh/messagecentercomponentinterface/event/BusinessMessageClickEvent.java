package com.jh.messagecentercomponentinterface.event;

import android.content.Context;

/** The user tapped a business's entry in the message centre (json = the business code). */
public class BusinessMessageClickEvent {
    private final Context context;
    private final String json;

    public BusinessMessageClickEvent(Context context, String json) {
        this.context = context;
        this.json = json;
    }

    public Context getContext() {
        return context;
    }

    public String getJson() {
        return json;
    }
}
