/*
 * What joinGroup emits; an empty type, so permission fields are dropped.
 */
package com.eltevio.dgc.entity.channel;

public class ChannelPermissionApi {
}
