/*
 * Reads or saves the player's settings on the server, and picks the endpoint according to which
 * public method was called last. getSettings and setSettings both go through the private
 * load(boolean). That method records the mode in isSetting, which getUrl reads, and for a save it
 * builds a new parameter map from the given RequestData. getResponse parses either reply into
 * records that carry the anonymous-user flag.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.HashMap;

public class Settings extends BaseStopRestrictedRequest
{
    /**
     * Kept after a save call, and read only when isSetting is true.
     */
    private RequestData mSettingsParameters;
    /**
     * Assigned first in load(boolean), before the inherited load runs, and read by getUrl to
     * choose between the save and read endpoints.
     */
    private boolean isSetting;

    public Settings(Application app)
    {
        super(app);
    }
    
    public void getSettings ()
    {
        // A read leaves mRequestData as it is, so it still holds whatever an earlier save put
        // there.
        load(false);
    }
    
    public void setSettings (RequestData settings)
    {
        mSettingsParameters = settings;

        // A null argument still sends a save request, but no new parameter map is built for it.
        load(true);
    }
    
    private void load(boolean isSetting)
    {
        this.isSetting = isSetting;
        
        if (isSetting)
        {
            if (mSettingsParameters != null) 
            {
                // A fresh map replaces earlier parameters, so push keys from a previous save are
                // not carried over.
                mRequestData = new HashMap<String, String>();
    
                mRequestData.put("AnonymousUser", String.valueOf(mSettingsParameters.anonymousUser));

                // With a push id, both the id and the flag are sent. Without one, PushEnabled is
                // sent only when it is false. For example, a null pushId with pushEnabled true
                // sends only AnonymousUser, while a null pushId with pushEnabled false adds
                // PushEnabled=false.
                if (mSettingsParameters.pushId != null) 
                {
                    mRequestData.put("PushId", String.valueOf(mSettingsParameters.pushId));
                    mRequestData.put("PushEnabled", String.valueOf(mSettingsParameters.pushEnabled));
                }
                else if (!mSettingsParameters.pushEnabled)
                {
                    mRequestData.put("PushEnabled", String.valueOf(mSettingsParameters.pushEnabled));
                }
            }
        }            
        
        super.load();
    }

    @Override
    protected String getUrl()
    {
        // Before any call, isSetting holds its default of false, so the read endpoint is chosen.
        return isSetting ?
                StopApplication.BASE_URL + "player/savesettings" :
                StopApplication.BASE_URL + "player/getsettings";
    }

    @Override
    @Produce
    public Event produceEvent()
    {
        return new Event(this, getCurrentStatus());
    }

    public class Event extends ModelEvent
    {
        public Event(Model iSender, Status iStatus)
        {
            super(iSender, iStatus);
        }
    }

    public ResponseJson getResponse()
    {
        // Returned unchanged if there is no body or decoding throws.
        ResponseJson result = new ResponseJson();

        // Parse the byte array received from the server
        try
        {
            Gson gson = new Gson();

            byte[] byteContent = getContent();
            if (byteContent != null)
            {
                String jsonString = new String(byteContent);
                result = gson.fromJson(jsonString, ResponseJson.class);
            }

        }
        catch (Exception e)
        {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }

        return result;
    }

    public static class ResponseJson extends BaseResponseJson
    {
        @SerializedName("Records")
        public RecordJson[] records;
    }

    public static class RecordJson
    {
        @SerializedName("AnonymousUser")
        public boolean anonymousUser;
    }

    public static class RequestData
    {
        public String pushId;
        /**
         * Defaults to true, so a RequestData without a push id sends no PushEnabled key unless the
         * caller sets this to false.
         */
        public boolean pushEnabled = true;
        public boolean anonymousUser;
    }
}
