package app.util

/**
 * 描述: 权限的描述信息
 */
data class PermissionText(
    /** 权限标题 */
    val title: String,

    /** 权限的使用用途 */
    val content: String,
)
