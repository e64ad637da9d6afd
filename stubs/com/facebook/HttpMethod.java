// Stand-in for the Facebook SDK's HttpMethod.
package com.facebook;

public enum HttpMethod { GET }
