/*
 * Subclasses AppCompatImageView without adding or overriding any behavior.
 */
package com.lorreno.common.image

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

class CatlImageView(context: Context) : AppCompatImageView(context) {

}
