/*
 * Gson-mapped chat server reply carrying an error code, error message and success flag.
 */
package com.lanrolix.stop.core.data;

import com.google.gson.annotations.SerializedName;

public class BaseChatResponseJson {

    @SerializedName("ErrorCode")
    public int errorCode;

    @SerializedName("ErrorMessage")
    public String errorMessage;

    @SerializedName("success")
    public boolean success;
}
