package com.quadarix.core;

/** Several locations drawn as one marker. */
public class MPClusterViewModel extends MPViewModel {
}
