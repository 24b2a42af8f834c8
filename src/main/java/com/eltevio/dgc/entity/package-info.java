/**
 * Reply types of {@link com.eltevio.api.OpencomApi}. No code reads their members, so they declare
 * none; Gson builds each from the JSON object the backend answers.
 */
package com.eltevio.dgc.entity;
