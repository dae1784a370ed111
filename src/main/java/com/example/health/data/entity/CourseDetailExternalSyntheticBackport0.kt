/*
 * Declares an empty class with no members, state or behavior.
 */
package com.example.health.data.entity

class CourseDetailExternalSyntheticBackport0
