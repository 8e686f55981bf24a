package vellavex.commonresources.utils;

/**
 * Converts bit positions of message signals between Intel and Motorola bit numbering.
 * 
 */
@SuppressWarnings("nls")
public class IntelMotorolaConverter
{
    /**
     * Calculates the bit position in a motorola format for an intel format.
     * 
     * @param bitPosIntel
     *            The bit start position of a message signal in Intel format.
     * @param bitLength
     *            The bit length of a message signal.
     * @param byteLength
     *            The byte length of a message.
     * @param modeMotorolaBackward
     *            If <code>true</code> Motorola mode backward is used; otherwise Motorola mode sequential.
     * @return The bit position in a motorola format for an intel.
     */
    public int getBitPositionForMotorola(final int bitPosIntel,
                                                   final int bitLength,
                                                   final int byteLength,
                                                   final boolean modeMotorolaBackward)
    {
        // Selects the Motorola variant. Sequential and backward mappings give different positions
        // for the same Intel input.
        if (modeMotorolaBackward)
        {
            return getBitPositionForMotorolaBackward(bitPosIntel, bitLength, byteLength);
        }
        
        return getBitPositionForMotorolaSequential(bitPosIntel, bitLength, byteLength);
    }
    
    
    /**
     * Calculates the bit position in a backward motorola format for an intel format.
     * 
     * @param bitPosIntel
     *            The bit start position of a message signal in Intel format.
     * @param bitLength
     *            The bit length of a message signal.
     * @param byteLength
     *            The byte length of a message.
     * @return The bit position in a backward motorola format for an intel.
     */
    public int getBitPositionForMotorolaBackward(final int bitPosIntel, final int bitLength, final int byteLength)
    {
        // For backward Motorola MSB format the bit position is fix at the end of the format
        final int bitPosIntelEnd = bitPosIntel + bitLength - 1;
        
        // Example: start 3 and length 10 give end bit 12. That is byte 1, bit 4; with 8 bytes it
        // becomes byte 6, bit 4, so 52.
        final int bytePosIntelEnd = bitPosIntelEnd / 8;
        // Byte order is mirrored within the message, so byte 0 maps to byte byteLength - 1.
        final int bytePosMotorEnd = (byteLength - 1) - bytePosIntelEnd;
        // The bit index inside the byte is kept; only the byte moves.
        final int bitPosMotorEndRelativ = bitPosIntelEnd % 8;
        final int bitPosMotorEnd = (bytePosMotorEnd * 8) + bitPosMotorEndRelativ;
        
        return bitPosMotorEnd;
    }
    
    
    /**
     * Calculates the bit position of a sequential Motorola format for an intel format.
     * 
     * @param bitPosIntel
     *            The bit start position of a message signal in Intel format.
     * @param bitLength
     *            The bit length of a message signal.
     * @param byteLength
     *            The byte length of a message.
     * @return The bit position in a sequential motorola format for an intel.
     */
    public int getBitPositionForMotorolaSequential(final int bitPosIntel, final int bitLength, final int byteLength)
    {
        // For forward Motorola MSB format the bit position is fix at the start of the format
        final int bitPosMotor = bitPosIntel; 
        
        // Mirror the bit position within its byte
        final int bytePos = bitPosMotor / 8;
        final int bitPosIntelRelativ = bitPosMotor % 8;
        // Mirrors the bit inside its byte, e.g. 3 becomes 4 and 10 (byte 1, bit 2) becomes 13.
        final int bitPosMotorRelativ = 7 - (bitPosIntelRelativ);
        final int bitPosMotorSttSequential = (bytePos * 8) + bitPosMotorRelativ;
        
        return bitPosMotorSttSequential;
    }

    
    /**
     * Calculates the bit position in an Intel format for a motorola format.
     * 
     * @param bitPosMotor
     *            The bit start position of a message signal in Motorola format. If <code>modeMotorolaBackward</code> is <code>true</code>, then the MSB is expected, otherwise the LSB is
     *            expected.
     * @param bitLength
     *            The bit length of a message signal.
     * @param byteLength
     *            The byte length of a message.
     * @param modeMotorolaBackward
     *            If <code>true</code> Motorola mode backward is used; otherwise Motorola mode sequential.
     * @return The bit position in an Intel format for a motorola format.
     */
    public int getBitPositionForIntel(final int bitPosMotor,
                                              final int bitLength,
                                              final int byteLength,
                                              final boolean modeMotorolaBackward)
    {
        if (modeMotorolaBackward)
        {
            return getBitPositionForIntelBackward(bitPosMotor, bitLength, byteLength);
        }
        
        // The sequential mapping is its own inverse: mirroring inside the byte twice gives back
        // the original position.
        return getBitPositionForIntelSequential(bitPosMotor);
    }

    
    /**
     * Calculates the bit position of a backward Motorola format for an Intel format.
     * 
     * @param bitPosMotor
     *            The bit start position of a message signal in backward Motorola format. The MSB is expected.
     * @param bitLength
     *            The bit length of a message signal.
     * @param byteLength
     *            The byte length of a message.
     * @return The bit position in an Intel format for a backward motorola format.
     */
    public int getBitPositionForIntelBackward(final int bitPosMotor, final int bitLength, final int byteLength)
    {
        // We are only interested in the position of the sign at the start of the given motorola format.
        final int bitPosMotorStt = getBitStartPositionMotor(bitPosMotor, bitLength);
        
        // Example: MSB 52 with length 10 gives start 59, which is byte 7, bit 3. With 8 bytes that
        // becomes byte 0, bit 3, so 3, the inverse of the Intel-to-Motorola example.
        final int bytePosMotorStt = bitPosMotorStt / 8;
        final int bytePosIntelStt = (byteLength - 1) - bytePosMotorStt;
        final int bitPosIntelSttRelativ = bitPosMotorStt % 8;
        final int bitPosIntelStt = (bytePosIntelStt * 8) + bitPosIntelSttRelativ;

        return bitPosIntelStt;
    }

    
    /**
     * Calculates the bit position in an Intel format for a sequential Motorola format.
     * 
     * @param bitPosMotor
     *            The bit start position of a message signal in sequential Motorola format.
     * @return The bit position in an Intel format for a sequential motorola format.
     */
    public int getBitPositionForIntelSequential(final int bitPosMotor)
    {
        // Mirror the bit position within its byte
        final int bytePos = bitPosMotor / 8;
        final int bitPosIntelRelativ = bitPosMotor % 8;
        final int bitPosMotorRelativ = 7 - (bitPosIntelRelativ);
        final int bitPosMotorSttSequential = (bytePos * 8) + bitPosMotorRelativ;
        
        return bitPosMotorSttSequential;
    }


    /**
     * Returns the start bit position of a motorola backward mode bit sequence.
     * 
     * @param bitPosMotor
     *            The MSB bit position.
     * @param bitLength
     *            The bit length of a signal.
     * @return The bit position of a motor backward signal start.
     */
    private int getBitStartPositionMotor(final int bitPosMotor, final int bitLength)
    {
        // Negative arguments are used by their magnitude.
        int bitPosCount = abs(bitPosMotor);
        int bitLengthCount = abs(bitLength);
        int restInByte = 0;
        
       
        // Number of bits from the MSB down to bit 0 of its byte, inclusive. It is 8 when the MSB
        // is bit 7, e.g. 52 gives 5 (bits 52 to 48).
        restInByte = (bitPosCount+1) % 8 == 0 ? 8 : (bitPosCount+1) % 8;
        // If the whole signal fits in the MSB's byte, the start is simply MSB - (length - 1), e.g.
        // 52 with length 3 gives 50.
        if (restInByte >= bitLength)
        {
            bitLengthCount -= bitLength;
            bitPosCount -= (bitLength - 1);            
        }
        else
        {
            // Otherwise the rest of this byte is used up and the position lands on bit 0 of the
            // byte.
            bitLengthCount -= restInByte;
            bitPosCount -= (restInByte - 1);
        }
        
        
        // Each pass moves on to the next byte of the message.
        while(bitLengthCount > 0)
        {
            int restBytes = bitLengthCount/8;
            int restBits =  bitLengthCount%8;
            
            if(restBytes > 0)
            {
                // A full byte moves the position to bit 0 of the next byte, e.g. 48 becomes 56.
                bitLengthCount -= 8;
                bitPosCount += 8;
            }
            else
            {
                // A partial last byte is filled from its top bit down, e.g. 5 bits left at 48 end
                // at 64 - 5 = 59.
                bitLengthCount -= restBits;
                bitPosCount += 8;
                bitPosCount += 8;
                bitPosCount -= restBits;
            }
        }
        
        return bitPosCount;
    }

    
    private int abs(int value)
    {
        return ((value >= 0) ? value : (-value));
    }
}
