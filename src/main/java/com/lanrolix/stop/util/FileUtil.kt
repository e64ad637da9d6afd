/*
 * Reads a whole asset file as UTF-8 text, turning any IOException from opening or reading it into
 * a plain Exception with the message "file not found".
 */
package com.lanrolix.stop.util

import android.content.Context

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object FileUtil {
    fun readTextFromAsset(context: Context, filename: String): String {
        return try {
            val reader = BufferedReader(InputStreamReader(context.assets.open(filename), "UTF-8"))
            val text = reader.use { it.readText() }
            reader.close()
            text
        } catch (e: IOException) {
            throw Exception("file not found")
        }
    }
}
