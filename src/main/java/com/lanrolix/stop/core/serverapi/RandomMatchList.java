/*
 * Requests a random match list for one culture and game mode from match/random and parses the
 * reply using MatchList's types. load(cultureId, mode) puts both values into the fresh parameter
 * map and then calls the inherited no-argument load. getResponse reuses MatchList's response class
 * and registers its record deserializer, so each record is built by that custom code.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.model.GameMode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Produce;

import java.util.HashMap;

public class RandomMatchList extends BaseStopRestrictedRequest
{
    public RandomMatchList(Application app)
    {
        super(app);
        
        mRequestData = new HashMap<String, String>();
    }

    public void load (String cultureId, GameMode mode) {
        mRequestData.put("CultureId", cultureId);
        // The mode is sent as its toString() text. A null mode throws here, after CultureId is
        // stored but before the request starts.
        mRequestData.put("Mode", mode.toString());
        
        load();
    }
    
    @Override
    protected String getUrl()
    {
        return StopApplication.BASE_URL + "match/random";
    }

    public MatchList.ResponseJson getResponse()
    {
        MatchList.ResponseJson result = new MatchList.ResponseJson();

        // Parse the byte array received from the server
        try
        {
            // Without this adapter, Gson would fill MatchList.RecordJson by plain field reflection
            // instead of through MatchList.RecordDeserializer.
            Gson gson = new GsonBuilder().registerTypeAdapter(MatchList.RecordJson.class, new MatchList.RecordDeserializer ()).create();

            byte[] byteContent = getContent();
            if (byteContent != null)
            {
                String jsonString = new String(byteContent);
                result = gson.fromJson(jsonString, MatchList.ResponseJson.class);
            }
        }
        catch (Exception e)
        {
            // toString() keeps the exception class visible even when the message is null. After a
            // failure, the empty response created above is returned.
            CCLog.logError(e.toString());
            e.printStackTrace();
        }

        return result;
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
}
