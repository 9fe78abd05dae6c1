/*
 * Specializes Insertion with Any as its element type and adds no members.
 */
package store.panda.client.data.model

class ObjectList : Insertion<Any>()
