/*
 * Keeps modals by Long id in insertion order; the show and hide listeners mutate this map.
 */
package modal

/**
 * 模态注册
 */
class ModalRegistry {

    val modals = LinkedHashMap<Long, Modal>()

}
