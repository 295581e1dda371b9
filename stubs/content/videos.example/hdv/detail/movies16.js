{
 "desc": "The story of movie 16.",
 "img": "http://videos.example/img/poster_green.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/movies16.m3u8",
 "category": "Movies",
 "area": "Asia",
 "year": "2016",
 "fromSiteName": "Tiger"
}
