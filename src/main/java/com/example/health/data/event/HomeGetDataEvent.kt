/*
 * Carries no fields, so only its type tells receivers what happened.
 */
package com.example.health.data.event

class HomeGetDataEvent {
}
