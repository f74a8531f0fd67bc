snow
- Duration -
lowMin: 1000.0
lowMax: 1000.0
