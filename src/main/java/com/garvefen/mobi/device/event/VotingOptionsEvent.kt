/*
 * Event wrapping one VotingOption; its equality follows VotingOption's own equals.
 */
package com.garvefen.mobi.device.event

data class VotingOptionsEvent(val option: VotingOption)
