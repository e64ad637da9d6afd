/*
 * Handler that turns results into messages and hands them to onSuccess or onError on the handler's
 * thread. Callers post with setSuccess or setError, and handleMessage dispatches on the what code.
 */
package com.velbevel.cclib.util;

import android.os.Handler;
import android.os.Message;

public abstract class CCSimpleHandler<T> extends Handler {

	private static final int STATUS_OK = 0;
    private static final int STATUS_ERROR = -1;
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage (Message msg) {
		// Messages with any other what code are ignored.
		if(msg.what == STATUS_OK){
			onSuccess((T) msg.obj);
		}else if(msg.what == STATUS_ERROR){
			onError(msg.obj);
		}
	}
	
	public void setSuccess(T obj){
		Message msg = new Message();
		msg.what = STATUS_OK;
		msg.obj = obj;

		sendMessage(msg);
	}
	
	/**
	 * obj stays null, so onSuccess receives null.
	 */
	public void setSuccess(){
		Message msg = new Message();
		msg.what = STATUS_OK;
		
		sendMessage(msg);
	}

	/**
	 * Like setError(null): onError receives a null object.
	 */
	public void setError(){
		sendEmptyMessage(STATUS_ERROR);
	}
	
	public void setError(Object obj){
		Message msg = new Message();
		msg.what = STATUS_ERROR;
		msg.obj = obj;

		sendMessage(msg);
	}


	public abstract void onSuccess(T t);
	public abstract void onError(Object e);

}
