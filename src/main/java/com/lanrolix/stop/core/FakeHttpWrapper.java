/*
 * Implements IHttpWrapper without a network, answering requests with JSON bodies read from raw
 * resources. The constructor reads every body up front into responses, keyed by the full URL built
 * from StopApplication.BASE_URL. request looks up the URL and calls the listener at once, on the
 * calling thread, with status 200 and no headers. The method and both parameter maps are ignored,
 * so a given URL always returns the same body.
 */
package com.lanrolix.stop.core;

import android.content.Context;

import com.velbevel.cclib.framework.http.HttpResponse;
import com.velbevel.cclib.framework.http.IHttpWrapper;
import com.velbevel.cclib.framework.http.IHttpWrapperListener;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class FakeHttpWrapper implements IHttpWrapper
{
	/**
	 * Public and mutable, so entries can be added or replaced after construction.
	 */
	public Map<String, String> responses;
	private final Context mContext;
	private IHttpWrapperListener mListener;
	public FakeHttpWrapper(Context context)
	{
		responses = new HashMap<String,String>();
		mContext = context;

		responses.put ( StopApplication.BASE_URL + "player/login", loadJson ( R.raw.response_player_login ) );
		responses.put ( StopApplication.BASE_URL + "category/list", loadJson ( R.raw.response_category_list ) );
		responses.put ( StopApplication.BASE_URL + "tip/list", loadJson ( R.raw.response_tip_list ) );
		responses.put ( StopApplication.BASE_URL + "sound/list", loadJson ( R.raw.response_sound_list ) );
		responses.put ( StopApplication.BASE_URL + "match/list", loadJson ( R.raw.response_match_list ) );
		responses.put ( StopApplication.BASE_URL + "match/randommatch", loadJson ( R.raw.response_match_random ) );
		responses.put ( StopApplication.BASE_URL + "match/sendresult", loadJson ( R.raw.response_match_sendresult ) );
		responses.put ( StopApplication.BASE_URL + "match/getround", loadJson ( R.raw.response_match_getround ) );
		// match/remove answers with the same body as match/list.
		responses.put ( StopApplication.BASE_URL + "match/remove", loadJson ( R.raw.response_match_list ) );
		responses.put ( StopApplication.BASE_URL + "config.json", loadJson ( R.raw.response_config ) );
		responses.put ( StopApplication.BASE_URL + "shop/list", loadJson ( R.raw.response_shop_list ) );
	}
	/**
	 * Reads the whole raw resource into a string in 16384-char chunks, using the platform default
	 * charset. On an IOException it returns whatever was read before the failure.
	 */
	private String loadJson(int resId)
	{
		StringBuffer sb = new StringBuffer();
		final char buffer[] = new char[16384];
		InputStreamReader is = new InputStreamReader ( mContext.getResources().openRawResource ( resId ) );
        try
        {
			int read;
            while ( (read = is.read ( buffer, 0, buffer.length)) > 0 )
                sb.append ( buffer, 0, read );
        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }
        finally
        {
            // Closing in finally releases the resource stream even when reading fails.
            try
            {
                is.close ( );
            }
            catch ( IOException e )
            {
                e.printStackTrace();
            }
        }

		return sb.toString ( );
	}

	@Override
	public int request ( IHttpWrapperListener listener, Method method, String url, Map<String, String> params, Map<String, String> postParams )
	{
		mListener = listener;
		// url must match a registered key exactly, base URL included, and the body is turned into
		// bytes with the default charset. The listener is called before request returns.
		mListener.onResponse ( new HttpResponse(200, new HashMap<String,String>(), responses.get ( url ).getBytes ( ) ) );

		// Every request gets ID 0, since nothing stays pending.
		return 0;
	}
	
	/**
	 * There is nothing to cancel, because the response is delivered inside request.
	 */
	@Override
	public void cancelRequest(int requestId)
	{
	}

	@Override
	public void remove(int requestId)
	{
	}
}
