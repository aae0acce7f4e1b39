/*
 * Linear layout for an on-screen license-plate keyboard whose key set is chosen by setCurPosition.
 * That method refills the shared keyLabels list and sets the GridLayoutManager column count that
 * lays the labels out. Both lateinit properties must be assigned before setCurPosition is called,
 * otherwise it throws.
 */
package com.lorreno.common.baseui.widget

import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager

class KeyboardView protected constructor() : LinearLayout(null!!) {

    /**
     * Refilled from scratch on every setCurPosition call, so entries never accumulate across
     * switches.
     */
    lateinit var keyLabels: MutableList<String>
    lateinit var layoutManager: GridLayoutManager

    fun setOnKeyboardClickListener(listener: OnKeyboardClickListener) {
    }

    /**
     * 1 is license plate
     * else is another
     * set
     */
    fun setCurPosition(position: Int) {
        // Position 1 selects the province key set; any other value selects the alphanumeric key
        // set.
        when (position) {
            1 -> {
                // Adds 31 one-character province abbreviations. With 9 columns these form three
                // full rows of 9 and a last row of 4.
                keyLabels.clear()
                keyLabels.add("京")
                keyLabels.add("津")
                keyLabels.add("冀")
                keyLabels.add("晋")
                keyLabels.add("蒙")
                keyLabels.add("沪")
                keyLabels.add("苏")
                keyLabels.add("皖")
                keyLabels.add("浙")
                keyLabels.add("闽")
                keyLabels.add("鲁")
                keyLabels.add("粤")
                keyLabels.add("桂")
                keyLabels.add("琼")
                keyLabels.add("赣")
                keyLabels.add("豫")
                keyLabels.add("鄂")
                keyLabels.add("湘")
                keyLabels.add("陕")
                keyLabels.add("甘")
                keyLabels.add("青")
                keyLabels.add("宁")
                keyLabels.add("新")
                keyLabels.add("川")
                keyLabels.add("云")
                keyLabels.add("贵")
                keyLabels.add("渝")
                keyLabels.add("藏")
                keyLabels.add("辽")
                keyLabels.add("吉")
                keyLabels.add("黑")
                // The column count must match this key set, giving 9 keys per row.
                layoutManager.spanCount = 9
                throw NullPointerException()
            }
            else -> {
                if (layoutManager.spanCount != 9) {
                    throw NullPointerException()
                }
                // Adds 40 labels in four rows of 10. The first row holds digits, and the next two
                // rows each end with a region character. The last row holds seven letters, two
                // empty labels and the delete key.
                keyLabels.clear()
                keyLabels.add("1")
                keyLabels.add("2")
                keyLabels.add("3")
                keyLabels.add("4")
                keyLabels.add("5")
                keyLabels.add("6")
                keyLabels.add("7")
                keyLabels.add("8")
                keyLabels.add("9")
                keyLabels.add("0")
                keyLabels.add("Q")
                keyLabels.add("W")
                keyLabels.add("E")
                keyLabels.add("R")
                keyLabels.add("T")
                keyLabels.add("Y")
                keyLabels.add("U")
                keyLabels.add("O")
                keyLabels.add("P")
                keyLabels.add("港")
                keyLabels.add("A")
                keyLabels.add("S")
                keyLabels.add("D")
                keyLabels.add("F")
                keyLabels.add("G")
                keyLabels.add("H")
                keyLabels.add("J")
                keyLabels.add("K")
                keyLabels.add("L")
                keyLabels.add("澳")
                keyLabels.add("Z")
                keyLabels.add("X")
                keyLabels.add("C")
                keyLabels.add("V")
                keyLabels.add("B")
                keyLabels.add("N")
                keyLabels.add("M")
                keyLabels.add("")
                keyLabels.add("")
                keyLabels.add("delete")
                // Ten columns make each group of ten labels one keyboard row.
                layoutManager.spanCount = 10
                throw NullPointerException()
            }
        }
    }

    /**
     *   input click Listener
     */
    interface OnKeyboardClickListener
}
