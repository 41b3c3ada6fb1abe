package com.garvefen.mobi.device.data

/**
 * A skipping-rope reading. No device of the app sends one yet; it only fills the callback's slot.
 */
class SkippingRopData
