package com.eldavia.fontmaker.models.font

/**
 * SignaturePad's SVG of one drawn character.
 */
class DrawnLetter(val signatureSvg: String?)
