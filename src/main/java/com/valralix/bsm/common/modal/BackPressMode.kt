/*
 * Names three back-press behaviors as plain enum constants with no data or logic.
 */
package com.valralix.bsm.common.modal

/**
 * 返回键的行为方式。
 */
enum class BackPressMode {
    Dismiss,
    Penetrate,
    None
}
