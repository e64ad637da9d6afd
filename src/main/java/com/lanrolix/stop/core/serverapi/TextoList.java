/*
 * Fetches the text entries from texto/list and parses them with Gson. Each entry pairs an
 * identifier with a map of string values. The class extends BaseStopRequest rather than the
 * restricted base. The constructor gives it an empty parameter map, the inherited load runs the
 * request, and getResponse decodes the stored body.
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

public class TextoList extends BaseStopRequest
{
    public TextoList(Application app)
    {
        super(app);

        // No keys are added anywhere in this class, so the request carries no parameters of its
        // own.
        mRequestData = new HashMap<String, String>();
    }

    @Override
    protected String getUrl()
    {
        return StopApplication.BASE_URL + "texto/list";
    }

    public class Event extends ModelEvent
    {
        public Event(Model iSender, Status iStatus)
        {
            super(iSender, iStatus);
        }
    }

    /**
     * Otto calls this when a subscriber registers for Event, passing along the request's current
     * status.
     */
    @Override
    @Produce
    public Event produceEvent()
    {
        return new Event(this, getCurrentStatus());
    }

    public static class ResponseJson extends BaseResponseJson
    {
        @SerializedName("Records")
        public RecordJson[] records;
    }

    public static class RecordJson
    {
        @SerializedName("Identificador")
        public String textId;

        /**
         * Each key of the "Valor" object becomes a map key. A value that is itself an object or an
         * array makes the whole parse throw, and the catch then returns the empty response.
         */
        @SerializedName("Valor")
        public HashMap<String, String> translationDict;
    }

    public ResponseJson getResponse()
    {
        // Returned with null records when there is no body or decoding fails.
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
}
