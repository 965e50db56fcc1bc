precision mediump float;

uniform sampler2D u_TextureUnit;

varying vec2 v_TextureCoordinates;

void main()
{
    vec4 color = texture2D(u_TextureUnit, v_TextureCoordinates);
    // Transparent texels (empty overlay pixels) write neither colour nor depth, so the parts
    // behind them stay visible
    if (color.a < 0.01)
        discard;
    gl_FragColor = color;
}
