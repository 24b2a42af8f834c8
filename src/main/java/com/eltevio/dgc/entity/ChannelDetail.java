/*
 * What fetchChannelDetail emits; having no fields, it keeps no JSON values.
 */
package com.eltevio.dgc.entity;

public class ChannelDetail {
}
