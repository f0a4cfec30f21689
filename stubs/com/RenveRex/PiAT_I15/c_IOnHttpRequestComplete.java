/*
 * Stand-in for the Monkey engine's HTTP request callback interface: c_MyApp implements it, and
 * nothing in this game makes a request.
 */
package com.RenveRex.PiAT_I15;

interface c_IOnHttpRequestComplete{
}
