/*
 * Wraps the CodeMeter Java API behind ICMAccess so callers can open a dongle handle, encrypt or
 * decrypt byte arrays in place, read the dongle's box date and log CodeMeter errors. All dongle
 * calls share the single field _cmAccessHandle, so open must succeed before encrypt or getBoxTime,
 * and close resets the field to zero. Opening tries up to three firm and product code
 * combinations, and only the last one also compares a license id read from the dongle's entry
 * data. errorHandler turns CodeMeter's last error code into a log message and a boolean result.
 */
package vi.commonresources.license;

import vellavex.commonresources.CommonResourcesPlugin;
import vellavex.log.Log;
import vellavex.utilities.fileaccess.FileUtil;

import com.wibu.cm.CodeMeter;

import java.io.File;
import java.text.MessageFormat;
import java.util.Base64;
import java.util.Calendar;

import vi.utilities.license.ICMAccess;

/**
 * Implements the access to a dongle provider. In this case the access to a CodeMeter dongle.
 */

public class CMAccess5x implements ICMAccess
{
   /**
    * The CMAccess handle to the opened dongle.
    */
   private long _cmAccessHandle = 0;

   /**
    * Get the Path where the Wibu Library is expected to be located.
    * 
    * @return the Path where the Wibu library is expected to be located.
    */
   public File getWibuLibPath()
   {
      // Resolves a fixed bundle-relative path through the plugin's bundle entry and FileUtil.
      return FileUtil.getFile(CommonResourcesPlugin.getDefault().getBundle().getEntry(new String(new char[] { '/', 'r', 'e', 's', '/', 'w', 'i', 'b', 'u', '/', 'v', '5', '2', '2', 'a', '/' })));
   }

   /**
    * Opens the dongle and stores the dongle information internally.
    * 
    * @return <code>true</code> if successful, <code>false</code> if not
    */
   @Override
   public boolean open(long firmCode, long firmCodeV, long productCodeV, long licenseId)
   {
      // A nonzero handle means the dongle is already open, so repeated calls keep that handle and
      // return true without new access attempts.
      if (_cmAccessHandle == 0)
      {
         _cmAccessHandle = createCMACCESSHandle(firmCode, firmCodeV, productCodeV, licenseId);

         // createCMACCESSHandle returns 0 when every attempt fails or when the license id check
         // rejects the dongle.
         if (_cmAccessHandle == 0)
         {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean close()
   {
      // A zero result from cmRelease is reported as failure, but the handle is cleared in both
      // branches so a later open always creates a new one.
      if (CodeMeter.cmRelease(_cmAccessHandle) == 0)
      {
         _cmAccessHandle = 0;
         return false;
      }

      _cmAccessHandle = 0;

      return true;
   }

   /**
    * Returns the last CodeMeter error code.
    */
   @Override
   public int getLastErrorCode()
   {
      return CodeMeter.cmGetLastErrorCode();
   }

   /**
    * Encrypt or decrypt the provided data.
    * 
    * @param data
    *            The data that needs to be encrypted or decrypted. Note: The original data will be changed.
    * @param shouldEncrypt
    *            If <code>true</code> the data will be encrypted. If <code>false</code> the data will be decrypted.
    */
   @Override
   public boolean encrypt(byte[] data, boolean shouldEncrypt)
   {
      // The key extension type, feature code and CRC passed to cmCrypt are all zero.
      long keyExtType = 0;
      int featureCode = 0;
      long cRC = 0;
      long hcmEntry = _cmAccessHandle;

      // Any nonzero last error code, including one left by an earlier CodeMeter call, makes
      // encrypt return false before data is touched.
      if (!errorHandler(new String(new char[] { 'C', 'm', 'A', 'c', 'c', 'e', 's', 's' })))
      {
         return false;
      }

      CodeMeter.CMCRYPT hcmCrypt = new CodeMeter.CMCRYPT();
      hcmCrypt.cmBaseCrypt.ctrl = 0;
      hcmCrypt.cmBaseCrypt.keyExtType = keyExtType;
      hcmCrypt.cmBaseCrypt.featureCode = featureCode;
      hcmCrypt.cmBaseCrypt.crc = cRC;

      // Mode 8 is used when shouldEncrypt is true and mode 9 otherwise.
      long encryptionMode;
      if (shouldEncrypt)
         encryptionMode = 8L;
      else
         encryptionMode = 9L;

      // The return value of cmCrypt is ignored, so success is judged only by the error code
      // checked afterwards.
      CodeMeter.cmCrypt(hcmEntry, encryptionMode, hcmCrypt, data);

      if (!errorHandler(new String(new char[] { 'C', 'm', 'C', 'r', 'y', 'p', 't' })))
      {
         return false;
      }

      return true;
   }

   /**
    * Returns the time stored on the dongle.
    */
   @Override
   public Calendar getBoxTime()
   {
      CodeMeter.CMBOXTIME time = new CodeMeter.CMBOXTIME();

      // The result of cmGetInfo is not checked, so the date is built from whatever the struct
      // holds afterwards.
      CodeMeter.cmGetInfo(_cmAccessHandle, 3L, time);

      CodeMeter.CMTIME cmBoxTime = time.cmBoxTime;

      Calendar wibuCalendar = Calendar.getInstance();
      // Only year, month and day are copied from the box time, so hour, minute and second keep the
      // values from Calendar.getInstance.
      wibuCalendar.set(cmBoxTime.year, cmBoxTime.month, cmBoxTime.day);
      return wibuCalendar;
   }

   /**
    * Creates a CMACCESS handle to the dongle with the provided license data.
    */
   private long createCMACCESSHandle(long firmCode, long firmCodeV, long productCodeV, long licenseId)
   {
      long handle = 0;
      CodeMeter.CMACCESS cmAccess = new CodeMeter.CMACCESS();
      // The same struct is reused for every attempt, so this ctrl bit stays set across all three.
      cmAccess.ctrl |= 0x100;
      cmAccess.firmCode = firmCode;
      cmAccess.productCode = licenseId;

      // Attempts run in this order: firmCode with licenseId, then firmCodeV with licenseId, then
      // firmCodeV with productCodeV. Each attempt runs only if the previous one returned 0.
      handle = CodeMeter.cmAccess(0, cmAccess);
      if (handle == 0)
      {
         cmAccess.firmCode = firmCodeV;
         cmAccess.productCode = licenseId;

         handle = CodeMeter.cmAccess(0, cmAccess);
      }

      if (handle == 0)
      {
         cmAccess.firmCode = firmCodeV;
         // Converting to a string and back gives the same number, for example 1234 becomes "1234"
         // and then 1234 again.
         cmAccess.productCode = Long.parseLong(String.valueOf(productCodeV));

         handle = CodeMeter.cmAccess(0, cmAccess);

         if (handle != 0)
         {
            // On this third attempt, the dongle's license id text must equal licenseId in decimal.
            // For example, licenseId 42 needs the text "42". A mismatch or a null result releases
            // the handle and returns 0.
            String wibuLicenseId = extractDongleLicenseId(handle);

            if (!String.valueOf(licenseId).equals(wibuLicenseId))
            {
               CodeMeter.cmRelease(handle);
               return 0;
            }
         }
      }

      return handle;
   }

   /**
    * Extract the licence id from the dongle.
    */
   private String extractDongleLicenseId(long handle)
   {
      // Calling cmGetInfo with an empty array gives the entry count, and the second call fills an
      // array of that size.
      int entryCount = CodeMeter.cmGetInfo(handle, 4L, new CodeMeter.CMENTRYDATA[0]);

      if (entryCount == 0)
      {
         // The boolean from errorHandler is ignored here, and the method returns null.
         errorHandler(new String(new char[] { 'e', 'x', 't', 'r', 'a', 'c', 't', 'D', 'o', 'n', 'g', 'l', 'e', 'L', 'i', 'c', 'e', 'n', 's', 'e', 'I', 'd', ' ', 'f', 'a', 'i', 'l', 'e', 'd' }));
         return null;
      }

      CodeMeter.CMENTRYDATA[] entries = new CodeMeter.CMENTRYDATA[entryCount];
      entryCount = CodeMeter.cmGetInfo(handle, 4L, entries);

      for (CodeMeter.CMENTRYDATA cmentry : entries)
      {
         // The entry type is the part of ctrl from bit 16 upward. The first entry of type 0xFA
         // supplies the id, decoded with the platform default charset.
         int dataType = (int)(cmentry.ctrl >> 16);
         if (dataType == 0xFA)
            return new String(cmentry.data);
      }

      // Reached when no entry has type 0xFA.
      return null;
   }

   private boolean errorHandler(String reason)
   {
      // Six codes get fixed log messages, and any other nonzero code is logged with CodeMeter's
      // own error text. Only code 0 returns true, and every logged case ends by returning false.
      int errorCode = CodeMeter.cmGetLastErrorCode();

      switch (errorCode)
      {
         case 0:
            return true;
         case 200:
            Log.printInfoText(reason + new String(new char[] { ':', ' ', 'A', 'p', 'p', 'r', 'o', 'p', 'r', 'i', 'a', 't', 'e', ' ', 'e', 'n', 't', 'r', 'y', ' ', 'n', 'o', 't', ' ', 'f', 'o', 'u', 'n', 'd', '.' }));
            break;
         case 16:
            Log.printInfoText(reason + new String(new char[] { ':', ' ', 'K', 'e', 'y', ' ', 's', 'o', 'u', 'r', 'c', 'e', ' ', 'i', 's', ' ', 'n', 'o', 't', ' ', 'a', 'v', 'a', 'i', 'l', 'a', 'b', 'l', 'e', '.' }));
            break;
         case 106:
            Log.printInfoText(reason + new String(new char[] { ':', ' ', 'H', 'a', 'n', 'd', 'l', 'e', ' ', 'i', 'n', 'v', 'a', 'l', 'i', 'd', '!', ' ', 'C', 'm', 'S', 't', 'i', 'c', 'k', ' ', 'r', 'e', 'm', 'o', 'v', 'e', 'd', '?' }));
            break;
         case 203:
            Log.printInfoText(reason + new String(new char[] { ':', ' ', 'C', 'R', 'C', ' ', 'v', 'a', 'l', 'i', 'd', 'a', 't', 'i', 'o', 'n', ' ', 'f', 'a', 'i', 'l', 'e', 'd', '.' }));
            break;
         case 201:
            Log.printInfoText(reason + new String(new char[] { ':', ' ', 'A', 'p', 'p', 'r', 'o', 'p', 'r', 'i', 'a', 't', 'e', ' ', 'C', 'm', 'S', 't', 'i', 'c', 'k', ' ', 'n', 'o', 't', ' ', 'f', 'o', 'u', 'n', 'd', '.' }));
            break;
         case 17:
            Log.printInfoText(reason + new String(new char[] { ':', ' ', 'T', 'h', 'e', ' ', 's', 'p', 'e', 'c', 'i', 'f', 'i', 'e', 'd', ' ', 'k', 'e', 'y', ' ', 'i', 's', ' ', 'i', 'n', 'v', 'a', 'l', 'i', 'd', ' ', '(', 'e', '.', 'g', '.', ' ', 'w', 'r', 'o', 'n', 'g', ' ', 'l', 'e', 'n', 'g', 't', 'h', ')', '.' }));
            break;
         default:
            String errMessage = CodeMeter.cmGetLastErrorText();
            String format = new String(new char[] { '{', '0', '}', ':', ' ', 'O', 't', 'h', 'e', 'r', ' ', 'e', 'r', 'r', 'o', 'r', ' ', 'o', 'c', 'c', 'u', 'r', 'r', 'e', 'd', ':', ' ', '"', '{', '1', '}', '"' });
            Log.printInfoText(MessageFormat.format(format, reason, errMessage));
            break;
      }

      return false;
   }

   @Override
   public byte[] getExpectedLibraryChecksum()
   {
      // Decodes a fixed Base64 constant, returning a new array on each call.
      return Base64.getDecoder().decode("nxmGaH4/CYhDyjkVw6gWtg==");
   }
}
