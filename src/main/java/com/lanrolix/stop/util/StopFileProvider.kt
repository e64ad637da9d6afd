/*
 * A FileProvider subclass that passes R.xml.filepaths to its constructor as its path
 * configuration.
 */
package com.lanrolix.stop.util

import androidx.core.content.FileProvider

import com.lanrolix.stop.R

class StopFileProvider : FileProvider(R.xml.filepaths) {

}
