/* Stand-in for the device-id (OAID) SDK's native library libmsaoaidsec.so: LockerApplication.initBaseSdk()
 * loads it by name. It holds no code; the build compiles it so that System.loadLibrary finds the name. */
