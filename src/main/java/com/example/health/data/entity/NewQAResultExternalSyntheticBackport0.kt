package com.example.health.data.entity

// Marker class indicating desugar library backport is used.
class NewQAResultExternalSyntheticBackport0
