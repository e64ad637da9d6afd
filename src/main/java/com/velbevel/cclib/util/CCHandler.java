package com.velbevel.cclib.util;

import android.os.Handler;
import android.os.Message;

/**
 * Like CCSimpleHandler, for a process that reports a changing status and a result value; both
 * callbacks run on this Handler's looper thread.
 */
public abstract class CCHandler<T> extends Handler {

	private static final int RESULT_STATUS = 0;
	private static final int RESULT_VALUE = 1;

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage (Message msg) {
		if(msg.what == RESULT_STATUS){
			onResultStatus((T) msg.obj);
		}else if(msg.what == RESULT_VALUE){
			onResultValue((String) msg.obj);
		}
	}

	public void setResultStatus(T status){
		Message msg = new Message();
		msg.what = RESULT_STATUS;
		msg.obj = status;

		sendMessage(msg);
	}

	public void setResultValue(String value){
		Message msg = new Message();
		msg.what = RESULT_VALUE;
		msg.obj = value;

		sendMessage(msg);
	}

	public abstract void onResultStatus(T status);
	public abstract void onResultValue(String value);

}
