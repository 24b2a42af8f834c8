/*
 * Empty reply class, so every field in the answer is dropped.
 */
package com.eltevio.dgc.entity.api;

public class AddFriendApi {
}
